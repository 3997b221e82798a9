package com.solviren.android.ace.prompts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solviren.android.ace.config.App;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The launch prompts the remote config names: only active prompts of a known type count, in the
 * order given, and each only within its app-version window (minimum inclusive, maximum exclusive).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PromptConfigRulesTest {

    private static final String CONFIG = """
            {"launchPrompts": [
              {"active": true, "type": "generic", "logicalId": "expired", "title": "t", "text": "x",
               "criteria": {"maxAppVersion": "0.2"}, "buttons": {"positive": {"text": "OK", "dismisses": true}}},
              {"active": false, "type": "generic"},
              {"active": true, "type": "survey", "logicalId": "unknown-type"},
              {"active": true, "type": "generic", "logicalId": "welcome", "title": "Welcome", "text": "Hello",
               "criteria": {"minAppVersion": "0.1"},
               "buttons": {"positive": {"text": "OK", "dismisses": true}, "neutral": {"text": "More", "dismisses": false}}},
              {"active": true, "type": "generic", "logicalId": "later", "title": "t", "text": "x", "buttons": {}},
              {"active": true, "type": "upgrade", "logicalId": "upgrade-1", "title": "Update", "text": "New version",
               "criteria": {"maxAppVersion": "999.0.0-beta"},
               "buttons": {"positive": {"text": "Update", "dismisses": true}, "negative": {"text": "Later", "dismisses": true}}}
            ]}
            """;

    @Test
    public void onlyActiveKnownPromptsInsideTheirVersionWindowAreOffered() throws Exception {
        OnLaunchPromptConfiguration config = PromptConfigUnmarshaller.INSTANCE.unmarshal(new JSONObject(CONFIG));

        List<String> generic = new ArrayList<>();
        for (PromptInfo prompt : config.getGenericPromptsInOrder()) {
            generic.add(prompt.getPromptLogicalId());
        }
        assertEquals(List.of("welcome", "later"), generic);

        PromptInfo welcome = config.getHighestGenericPrompt();
        assertEquals("welcome", welcome.getPromptLogicalId());
        assertEquals("Hello", welcome.getPromptText().toString());
        assertTrue(welcome.getPositiveButtonInfo().dismissesDialog());
        assertFalse(welcome.getNeutralButtonInfo().dismissesDialog());
        assertNull(welcome.getNegativeButtonInfo());

        assertEquals("upgrade-1", config.getUpdatePrompt().getPromptLogicalId());
    }

    @Test
    public void versionWindowComparesNumberByNumber() {
        PromptInfo window = new PromptInfo("w", version("4.9"), version("4.10.0-rc1"), "t", "x", null, null, null);

        assertFalse(PromptUtil.isValid(window, version("4.8.9")));
        assertTrue(PromptUtil.isValid(window, version("4.9")));
        assertTrue(PromptUtil.isValid(window, version("4.9.12")));
        assertFalse(PromptUtil.isValid(window, version("4.10")));
        assertFalse(PromptUtil.isValid(window, version("5")));
    }

    @Test
    public void anActivePromptWithoutItsTextFailsTheWholeConfig() throws Exception {
        try {
            PromptConfigUnmarshaller.INSTANCE.unmarshal(new JSONObject(
                    "{\"launchPrompts\": [{\"active\": true, \"type\": \"generic\", \"logicalId\": \"a\", \"title\": \"t\", \"buttons\": {}}]}"));
            fail();
        } catch (UnmarshallingException expected) {
            // the stored configuration stays as it was
        }
    }

    private static PromptUtil.AppVersionNum version(String text) {
        return PromptUtil.AppVersionNumParser.INSTANCE.unmarshal(text);
    }
}
