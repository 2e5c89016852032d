/*
 * Runs the wheel of fortune. A tap on the spin button picks a prize by weighted random choice and
 * spins the drum image to that prize's slot. When the animation ends, it stores the coins, a
 * ticket value and the spin time. isRotating and the ticket check gate each spin, and currentAngle
 * carries the drum's resting angle from one spin to the next.
 */
package com.evvefen.ffandget.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvefen.ffandget.R;
import com.evvefen.ffandget.data.managers.SharedPreferencesManager;
import com.evvefen.ffandget.data.model.Prize;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WheelFragment extends Fragment {

    public static WheelFragment newInstance() {
        return new WheelFragment();
    }

    @BindView(R.id.wheel_timer_txt)
    TextView timer;
    @BindView(R.id.wheel_drum_img)
    ImageView drum;
    @BindView(R.id.wheel_spin_btn)
    TextView spinButton;

    private Random random = new Random();
    /**
     * True from the start of a spin until its animation ends, which blocks overlapping spins.
     */
    private boolean isRotating = false;
    private List<Prize> rewards = new ArrayList<>();
    private Prize currentReward = null;
    /**
     * The drum's resting angle in degrees, kept below 360 so the next rotation starts where the
     * last one stopped.
     */
    private float currentAngle = 0f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The prize list is copied once per fragment instance. It must hold at least one prize, or
        // spin's get(0) throws.
        rewards.addAll(Prize.getList());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wheel, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.wheel_spin_btn)
    public void spin() {
        // A spin needs no spin in progress and a stored ticket value other than zero.
        if (!isRotating && SharedPreferencesManager.getTicket() != 0) {
            isRotating = true;
            // Pick a prize by its cumulative probability
            double p = Math.random();
            double cumulativeProbability = 0.0;
            // If p exceeds the sum of all probabilities, this first prize is kept.
            currentReward = rewards.get(0);
            // Example: probabilities 0.5, 0.3 and 0.2 with p = 0.6 give running sums 0.5 and then
            // 0.8, so the second prize is chosen.
            for (Prize reward : rewards) {
                cumulativeProbability += reward.getProbability();
                if (p <= cumulativeProbability) {
                    currentReward = reward;
                    break;
                }
            }
            Log.d("TAG", "reward " + currentReward.getReward());
            Log.d("TAG", "size " + rewards.size());
            // Uses integer arithmetic. With 8 prizes and index 3, 3*360/8 = 135, so the target is
            // -135 plus three full turns, 945 degrees. With 7 prizes the slot angle truncates to
            // 51.
            float targetAngle = -(rewards.indexOf(currentReward) * 360 / rewards.size());
            targetAngle = 1080 + targetAngle;
            RotateAnimation rotate = new RotateAnimation(currentAngle, targetAngle,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setFillEnabled(true);
            rotate.setFillBefore(false);
            // Fill-after holds the drum at the final angle once the animation ends, which matches
            // currentAngle for the next spin.
            rotate.setFillAfter(true);
            // Spin length is random, from 1500 to 6499 ms.
            int duration = random.nextInt(5000) + 1500;
            rotate.setDuration(duration);
            rotate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Coins are stored only when the animation ends, not when the prize is picked.
                    SharedPreferencesManager.putCoins(currentReward.getReward());
                    SharedPreferencesManager.putTicket(1);
                    SharedPreferencesManager.putStartTimer(System.currentTimeMillis());
                    spinButton.setEnabled(true);
                    currentReward = null;
                    isRotating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            drum.startAnimation(rotate);
            // Set right after the animation starts. From 945 this gives 225, the angle where
            // fill-after leaves the drum.
            currentAngle = targetAngle % 360;
        }

    }
}
