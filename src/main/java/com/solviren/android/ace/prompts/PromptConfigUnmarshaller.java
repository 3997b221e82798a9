/*
 * Converts the fetched JSON document into an OnLaunchPromptConfiguration. It walks the
 * "launchPrompts" array and keeps only entries that are active and of a known type. Each kept
 * entry is turned into a PromptInfo with optional version bounds and up to three optional buttons.
 * Any JSONException, whether a missing required key or a wrong type in any entry, aborts the whole
 * document as an UnmarshallingException instead of skipping the bad entry.
 */
package com.solviren.android.ace.prompts;

import com.solviren.android.common.util.ContainerUtil;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unmarshalls the on launch prompt config object that is fetched from
 * the cloud
 */
public enum PromptConfigUnmarshaller implements
        JsonObjectUnmarshaller<OnLaunchPromptConfiguration> {

    /**
     * Single stateless instance shared by every caller.
     */
    INSTANCE;

    /**
     * Fixed lookup from the JSON "type" string to PromptType. Entries whose type is not listed
     * here are skipped without error.
     */
    private static final Map<String, PromptUtil.PromptType> STRING_TO_PROMPT_TYPE =
            ContainerUtil.copyOf(new HashMap<String, PromptUtil.PromptType>(){{
                put("upgrade", PromptUtil.PromptType.UPGRADE);
                put("generic", PromptUtil.PromptType.GENERIC_MESSAGE);
            }});

    private PromptConfigUnmarshaller() {
    }

    /**
     * Returns null when the key is absent, which the displayer reads as "no such button". A key
     * that is present but malformed throws.
     */
    private PromptInfo.ButtonInfo extractButtonIfProvided(String buttonName,
                                                          JSONObject buttons)
            throws JSONException {
        PromptInfo.ButtonInfo button =
                !buttons.has(buttonName) ? null : unmarshallButtonInfo(
                        buttons.getJSONObject(buttonName));
        return button;
    }

    /**
     * "logicalId", "title", "text" and "buttons" are required. "criteria" and both version bounds
     * inside it are optional and stay null when absent.
     */
    private PromptInfo unmarshalPromptInfo(JSONObject promptJson) throws JSONException {
        String logicalId = promptJson.getString("logicalId");

        JSONObject criteria = promptJson.optJSONObject("criteria");
        PromptUtil.AppVersionNum minAppVersion = null, maxAppVersion = null;
        if (criteria != null) {
            if (criteria.has("minAppVersion")) {
                String minVersionString = criteria.getString("minAppVersion");
                minAppVersion =
                        PromptUtil.AppVersionNumParser.INSTANCE.unmarshal(minVersionString);
            }
            if (criteria.has("maxAppVersion")) {
                String maxVersionString = criteria.getString("maxAppVersion");
                maxAppVersion =
                        PromptUtil.AppVersionNumParser.INSTANCE.unmarshal(maxVersionString);
            }
        }

        String title = promptJson.getString("title");
        String message = promptJson.getString("text");

        // The "buttons" object is required even if it names no buttons. An empty object gives a
        // prompt with all three buttons null.
        JSONObject buttons = promptJson.getJSONObject("buttons");
        PromptInfo.ButtonInfo positive =
                extractButtonIfProvided("positive", buttons);
        PromptInfo.ButtonInfo neutral =
                extractButtonIfProvided("neutral", buttons);
        PromptInfo.ButtonInfo negative =
                extractButtonIfProvided("negative", buttons);

        return new PromptInfo(logicalId,
                minAppVersion,
                maxAppVersion,
                title,
                message,
                positive,
                neutral,
                negative);
    }

    private PromptInfo.ButtonInfo unmarshallButtonInfo(JSONObject json)
            throws JSONException {

        // Both "text" and "dismisses" are required in every button object that is present.
        return new PromptInfo.ButtonInfo(json.getString("text"),
                                                           json.getBoolean("dismisses"));
    }

    @Override
    public OnLaunchPromptConfiguration unmarshal(JSONObject data)
            throws UnmarshallingException {
        ParamUtil.validateParamNotNull(data);
        OnLaunchPromptConfiguration.Builder builder;
        try {
            builder = new OnLaunchPromptConfiguration.Builder();
            JSONArray prompts = data.getJSONArray("launchPrompts");
            for (int i = 0; i < prompts.length(); ++i) {
                JSONObject promptConfig = prompts.getJSONObject(i);
                // Missing "active" counts as false, and inactive entries are skipped before their
                // other fields are read. For example, entries {active:true,type:"upgrade",...} and
                // {active:false} yield one UPGRADE prompt.
                if (promptConfig.optBoolean("active", false)) {
                    String desiredTypeString = promptConfig.getString("type");
                    if (STRING_TO_PROMPT_TYPE.containsKey(desiredTypeString)) {
                        PromptUtil.PromptType type =
                                STRING_TO_PROMPT_TYPE.get(desiredTypeString);
                        Objects.requireNonNull(type);
                        builder.add(type,
                                unmarshalPromptInfo(promptConfig));
                    }
                }
            }
        } catch (JSONException e) {
            throw new UnmarshallingException("error unmarshalling launch prompt config", e);
        }

        return builder.build();

    }
}
