package com.solviren.android.common.text;

import android.app.Application;

import static org.junit.Assert.assertSame;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FontProviderTest {

    @Test
    public void kindsWithoutALoadableAssetFallBackToTheSystemTypefaceOfTheirWeight() {
        // android.R.string.ok names no asset file, so that font cannot be read
        FontProvider built = new FontProvider.Builder(RuntimeEnvironment.getApplication())
                .addFont(FontProvider.FontType.BOLD, android.R.string.ok)
                .buildInstance();

        assertSame(built, FontProvider.get());
        assertSame(Typeface.DEFAULT_BOLD, FontProvider.get().getFont(FontProvider.FontType.BOLD));
        assertSame(Typeface.DEFAULT_BOLD, FontProvider.get().getFont(FontProvider.FontType.SEMIBOLD));
        assertSame(Typeface.DEFAULT, FontProvider.get().getFont(FontProvider.FontType.REGULAR));
        assertSame(Typeface.DEFAULT, FontProvider.get().getFont(FontProvider.FontType.SYMBOL));
    }
}
