package startup;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's own process runs the full start-up of the application object.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupGuardTest {

    @Test
    public void theMainProcessIsNotSkipped() {
        assertFalse(StartupGuard.shouldSkipInitialization(RuntimeEnvironment.getApplication()));
    }
}
