// Stand-in for com.nex3z.togglebuttongroup.SingleSelectToggleGroup: a LinearLayout of
// CircularToggle children of which at most one is checked; checking one unchecks the one checked
// before. Its checked-change listener (OnCheckedChangeListener, obfuscated a_2) hears each change of
// the checked id: the id of the toggle just checked, or View.NO_ID (-1) when the checked one is
// unchecked and none is left.
package com.nex3z.togglebuttongroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.nex3z.togglebuttongroup.button.CircularToggle;

public class SingleSelectToggleGroup extends LinearLayout {

    private int checkedId = View.NO_ID;
    private a_2 checkedChangeListener;

    public SingleSelectToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(a_2 listener) {
        checkedChangeListener = listener;
    }

    // Called by a child toggle whose checked state changed.
    public void onToggleChanged(CircularToggle toggle, boolean checked) {
        if (checked) {
            checkedId = toggle.getId();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != toggle && child instanceof CircularToggle) {
                    ((CircularToggle) child).setChecked(false);
                }
            }
        } else if (toggle.getId() == checkedId) {
            checkedId = View.NO_ID;
        } else {
            return;
        }
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    public interface a_2 {

        void onCheckedChanged(SingleSelectToggleGroup group, int checkedId);
    }
}
