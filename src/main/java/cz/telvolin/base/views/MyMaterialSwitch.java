/*
 * A SwitchMaterial built from layout attributes, with every behaviour left to the Material parent
 * class.
 */
package cz.telvolin.base.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class MyMaterialSwitch extends SwitchMaterial {
    public MyMaterialSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
