/*
 * Lists installed text to speech engines by asking the package manager for services that handle
 * the TTS service intent. getEngines runs the query and passes the matches to buildEngineInfos,
 * which keeps each entry that getEngineInfo can turn into an EngineInfo. The result is an empty
 * set, not null, when nothing matches.
 */
package com.solviren.android.navigation.voice;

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

import com.solviren.android.common.util.ContainerUtil;

public class TtsEngines {

	public static Set<TextToSpeech.EngineInfo> getEngines(Context context) {

		final PackageManager pm = context.getPackageManager();

		final Intent intent = new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
		final List<ResolveInfo> resolveInfos = pm.queryIntentServices(intent, PackageManager.MATCH_DEFAULT_ONLY);

		final Set<TextToSpeech.EngineInfo> ret;
		if (ContainerUtil.isEmpty(resolveInfos)) {
			// This empty set is immutable, unlike the HashSet built below, so callers must not
			// modify the result.
			ret = Collections.emptySet();
		} else {
			ret = buildEngineInfos(resolveInfos, pm);
		}

		return ret;
	}


	private static Set<TextToSpeech.EngineInfo> buildEngineInfos(List<ResolveInfo> pResolveInfos, PackageManager pPackageManager) {

		final Set<TextToSpeech.EngineInfo> ret = new HashSet<TextToSpeech.EngineInfo>(pResolveInfos.size());

		for (ResolveInfo resolveInfo : pResolveInfos) {
			final TextToSpeech.EngineInfo engineInfo = getEngineInfo(resolveInfo, pPackageManager);
			if (engineInfo != null) {
				ret.add(engineInfo);
			}
		}

		return ret;
	}

	private static TextToSpeech.EngineInfo getEngineInfo(ResolveInfo pResolveInfo, PackageManager pPackageManager) {
		final ServiceInfo serviceInfo = pResolveInfo.serviceInfo;
		// Entries without service details are skipped, so the result can hold fewer engines than
		// there were matches.
		if (serviceInfo == null) {
			return null;
		}

		final TextToSpeech.EngineInfo engineInfo = new TextToSpeech.EngineInfo();
		engineInfo.name = serviceInfo.packageName;
		final CharSequence label = serviceInfo.loadLabel(pPackageManager);
		// Falls back to the package name when the service has no label.
		engineInfo.label = TextUtils.isEmpty(label) ? engineInfo.name : label.toString();
		engineInfo.icon = serviceInfo.getIconResource();

		return engineInfo;
	}
}
