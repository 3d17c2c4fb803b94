package com.obvatra.SetingsWallpaper;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

/**
 * An int setting picked on a SeekBar in a dialog and stored with persistInt, so that getInt reads
 * it. The range is android:min to android:max of the preference XML.
 */
public class SeekBarPreference extends DialogPreference {
	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
	private final int Min, Max;
	private int Value;
	private SeekBar Bar;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		Min = attrs.getAttributeIntValue(ANDROID_NS, "min", 0);
		Max = attrs.getAttributeIntValue(ANDROID_NS, "max", 100);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, Min);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		Value = restorePersistedValue ? getPersistedInt(Min) : (Integer) defaultValue;
		setSummary(String.valueOf(Value));
	}

	@Override
	protected View onCreateDialogView() {
		Bar = new SeekBar(getContext());
		Bar.setMax(Max - Min);
		Bar.setProgress(Value - Min);
		return Bar;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		int Per1 = Bar.getProgress() + Min;
		if (positiveResult && callChangeListener(Per1)) {
			Value = Per1;
			persistInt(Value);
			setSummary(String.valueOf(Value));
		}
	}
}
