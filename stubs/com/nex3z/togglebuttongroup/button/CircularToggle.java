// Stand-in for com.nex3z.togglebuttongroup.button.CircularToggle: a checkable button showing its
// text (a tap toggles it). When it becomes checked or unchecked it tells the
// SingleSelectToggleGroup it sits in, which keeps the selection single.
package com.nex3z.togglebuttongroup.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

public class CircularToggle extends CompoundButton {

    public CircularToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && getParent() instanceof SingleSelectToggleGroup) {
            ((SingleSelectToggleGroup) getParent()).onToggleChanged(this, checked);
        }
    }
}
