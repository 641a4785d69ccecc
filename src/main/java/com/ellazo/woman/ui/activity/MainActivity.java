/*
 * Spins an image with rotate_anim from onCreate at a constant speed. Tapping the image toggles the
 * spin by clearing a running animation or starting a new one. onDestroy clears the animation.
 */
package com.ellazo.woman.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.ellazo.woman.R;
import com.ellazo.woman.base.BaseActivity;
import com.ellazo.woman.databinding.ActivityMainBinding;

public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initAnimation();

        binding.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通过这里的getAnimation()可以判断有没有开启动画
                if (binding.img.getAnimation() != null) {
                    binding.img.clearAnimation();
                }else{
                    initAnimation();
                }
            }
        });
    }

    private void initAnimation() {
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        if (rotate!=null){
            //匀速旋转
            rotate.setInterpolator(new LinearInterpolator());
            // startAnimation attaches the animation to the view, which is what the click handler's
            // getAnimation check looks at.
            binding.img.startAnimation(rotate);
        }else {
            binding.img.setAnimation(rotate);
            binding.img.startAnimation(rotate);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the spin when the activity is destroyed.
        binding.img.clearAnimation();
    }
}
