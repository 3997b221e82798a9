/*
 * Lists the text-to-speech engine services installed on the device by asking the package manager
 * which services answer the TTS service intent. Each match is then converted into an EngineInfo
 * carrying a name, a label and an icon. getEngines runs the query, and buildEngineInfos and
 * getEngineInfo do the conversion.
 */
package com.solviren.android.ace.speech;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Methods for finding tts engines.
 */
public class TtsEngines {

    private static Set<TextToSpeech.EngineInfo> buildEngineInfos(List<ResolveInfo> resolveInfos, PackageManager manager) {
        // Matches without service info are skipped, so the set can be smaller than the resolve
        // list.
        Set<TextToSpeech.EngineInfo> returnValue = new HashSet<TextToSpeech.EngineInfo>(resolveInfos.size());
        for (ResolveInfo resolveInfo : resolveInfos) {
            TextToSpeech.EngineInfo engineInfo = getEngineInfo(resolveInfo, manager);
            if (engineInfo != null) {
                returnValue.add(engineInfo);
            }
        }

        return returnValue;
    }

    private static TextToSpeech.EngineInfo getEngineInfo(ResolveInfo resolveInfo, PackageManager manager) {
        ServiceInfo serviceInfo = resolveInfo.serviceInfo;
        if (serviceInfo != null) {
            TextToSpeech.EngineInfo engineInfo = new TextToSpeech.EngineInfo();
            engineInfo.name = serviceInfo.packageName;
            CharSequence label = serviceInfo.loadLabel(manager);
            // When the service has no label, the package name is used as the label.
            engineInfo.label = TextUtils.isEmpty(label) ? engineInfo.name : label.toString();
            engineInfo.icon = serviceInfo.getIconResource();
            return engineInfo;
        }
        return null;
    }

    public static Set<TextToSpeech.EngineInfo> getEngines(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        List<ResolveInfo> resolveInfos =
                pm.queryIntentServices(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // A null or empty query result returns an immutable empty set, so callers never receive
        // null.
        if (CollectionUtils.isEmpty(resolveInfos)) {
            return Collections.emptySet();
        }

        return buildEngineInfos(resolveInfos, pm);
    }

}
