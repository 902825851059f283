/*
 * Runs the same colour-picking flow for the touch effect. The colour stored under "colorint_touch"
 * seeds the wheel and bar, and each change is saved back at once. The save button sends the last
 * picked colour to the Unity object "Particle" and closes the screen.
 */
package com.gallarel.particles;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;
import com.unity3d.player.UnityPlayer;

public class Activity_HoloColorTouch extends AppCompatActivity implements
        ColorPicker.OnColorChangedListener {
    ColorPicker picker;
    public int currentColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        final String sharedPrefsFileName = "com.gallarel.particles";
        SharedPreferences prefs = getSharedPreferences(sharedPrefsFileName, MODE_PRIVATE);
        // Its own key keeps this colour apart from the one stored under "colorint".
        currentColor = prefs.getInt("colorint_touch", 333333);
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_holocolorpicker);


        picker = findViewById(R.id.picker);
        picker.setOldCenterColor(currentColor);
        picker.setColor(currentColor);
        SVBar svBar = findViewById(R.id.svbar);
        picker.addSVBar(svBar);

        picker.setOnColorChangedListener(this);


        svBar.setColor(currentColor);
        picker.setShowOldCenterColor(true);

    }

    @Override
    public void onColorChanged(int color) {
        final String sharedPrefsFileName = "com.gallarel.particles";

        getSharedPreferences(sharedPrefsFileName, MODE_PRIVATE).edit()
                .putInt("colorint_touch", color).apply();
        final Button btn = findViewById(R.id.button_save_color);

        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String selectedColor = String.format("#%06X", (0xFFFFFF & color));
                // The colour goes out as "#RRGGBB" after alpha is masked off; Unity gets only the
                // hex text.
                UnityPlayer.UnitySendMessage("Particle", "changeColorCube", selectedColor);

                Activity_HoloColorTouch.this.finish();


            }
        });

    }
}
