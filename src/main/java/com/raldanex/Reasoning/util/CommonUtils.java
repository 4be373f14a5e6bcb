/*
 * Helpers for screen tracking and for checking a player's text selection against a puzzle's
 * answers.
 */
package com.raldanex.Reasoning.util;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.dto.TFileDto;

import org.apache.commons.lang.StringUtils;

public class CommonUtils {
	/**
	 * Reports a screen view under the given name through the shared App tracker; any failure, such
	 * as a null tracker, is only printed.
	 */
	public static void sendTracker(final String name) {
		try {
			Tracker tracker = App.tracker;
			tracker.setScreenName(name);
			tracker.send(new HitBuilders.AppViewBuilder().build());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A selection at most two characters longer than answer1 is correct if it contains answer1.
	 * Otherwise it can still match answer2 to answer5 when it lies near answer1 in the sentence;
	 * errors give false.
	 */
	public static boolean isAnswer(final TFileDto tFileDto, final String answer, final int startIndex, final int endIndex) {
		boolean ret = false;
		if (StringUtils.isEmpty(answer)) {
			return ret;
		}
		try {
			if (tFileDto.answer1.length() + 2 >= answer.length()) {
				if (answer.contains(tFileDto.answer1)) {
					ret = true;
				} else {
					// Literal backslash-n pairs become real newlines before the index of answer1
					// is counted.
					String sentence = tFileDto.sentence.replaceAll("\\\\n", "\n");
					int start = sentence.indexOf(tFileDto.answer1);
					int end = start + tFileDto.answer1.length();
					// 選択範囲が可能性があると判断した場合(-2文字余裕)
					if (start - 2 <= startIndex && end + 2 >= endIndex) {
						if (StringUtils.isNotEmpty(tFileDto.answer2) && answer.contains(tFileDto.answer2)) {
							ret = true;
						} else if (StringUtils.isNotEmpty(tFileDto.answer3) && answer.contains(tFileDto.answer3)) {
							ret = true;
						} else if (StringUtils.isNotEmpty(tFileDto.answer4) && answer.contains(tFileDto.answer4)) {
							ret = true;
						} else if (StringUtils.isNotEmpty(tFileDto.answer5) && answer.contains(tFileDto.answer5)) {
							ret = true;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

}
