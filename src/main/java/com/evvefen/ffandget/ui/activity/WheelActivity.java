/*
 * Runs a fortune wheel with three free spins per day. A spin picks a prize from Prize's weights
 * and animates the drum to that prize's sector; when the animation ends it credits the coins,
 * spends a spin and stamps the time in preferences. When spins run out, updateMessage refills them
 * if a day has passed since the last spin. Otherwise it starts MyTimer, which counts the rest of
 * that day down on screen and refills when it reaches zero.
 */
package com.evvefen.ffandget.ui.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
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

public class WheelActivity extends AppCompatActivity {

    @BindView(R.id.wheel_spin_btn)
    TextView spinButton;

    @BindView(R.id.wheel_drum_img)
    ImageView drum;

    @BindView(R.id.wheel_coins_txt)
    TextView coins;

    @BindView(R.id.wheel_timer_txt)
    TextView timer;

    private Random random = new Random();
    /**
     * Set for the length of one animation so taps during it are ignored.
     */
    private boolean isRotating = false;
    private List<Prize> rewards = new ArrayList<>();
    private Prize currentReward = null;
    /**
     * The angle where the last spin stopped, kept within 0-360 so the next animation starts from
     * it.
     */
    private float currentAngle = 0;
    private MyTimer mMyTimer;
    private final int DAY = 86400000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel);
        ButterKnife.bind(this);
        rewards.addAll(Prize.getList());
    }

    private void updateMessage() {
        if (SharedPreferencesManager.getTicket() == 0) {
            spinButton.setVisibility(View.GONE);
            // The stamp is rewritten on every spin, so the day counts from the last spin, not the
            // first; a never-written stamp (-1) is not treated as a day old.
            if (System.currentTimeMillis() - SharedPreferencesManager.getStartTimer() > DAY
                    && SharedPreferencesManager.getStartTimer() != -1) {
                SharedPreferencesManager.putTicket(-3);
                // The recursion stops at once, because the balance is now 3 and takes the else
                // branch.
                updateMessage();
            } else {
                mMyTimer = new MyTimer();
                mMyTimer.execute();
            }
        } else {
            spinButton.setVisibility(View.VISIBLE);
            timer.setText("Free 3 times per day");
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // cancel(false) does not interrupt the sleep; the loop notices isCancelled within about a
        // second. A cancelled task skips onPostExecute, so no refill happens while paused, and
        // onResume starts a fresh timer.
        if (mMyTimer != null) {
            Log.d("TAG", "cancel");
            mMyTimer.cancel(false);
        }
        Log.d("TAG", "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCoins();
        updateMessage();
    }

    private void updateCoins() {
        coins.setText(String.valueOf(SharedPreferencesManager.getCoins()));
    }

    @OnClick(R.id.wheel_spin_btn)
    public void spin() {
        if (isRotating || SharedPreferencesManager.getTicket() == 0) {
            return;
        }
        isRotating = true;
        // p is in [0, 1); walking the weights in order, the first prize whose running sum reaches
        // p wins. For example, p = 0.7 gives sums 0.6 then 0.8, so the second entry, reward 1.
        double p = Math.random();
        double cumulativeProbability = 0.0;
        currentReward = rewards.get(0);
        Log.d("TAG", "double " + p);
        for (Prize reward : rewards) {
            Log.d("TAG", "for");
            cumulativeProbability += reward.getProbability();
            if (p <= cumulativeProbability) {
                currentReward = reward;
                break;
            }
        }
        Log.d("TAG", "currentReward " + currentReward);
        Log.d("TAG", "reward " + currentReward.getReward());
        Log.d("TAG", "size " + rewards.size());
        // Integer division happens before widening: six prizes give 60 degrees per sector.
        float oneAngle = 360 / rewards.size();
        // indexOf compares by identity, since Prize does not override equals, so the two
        // zero-reward entries keep distinct positions; index 2 gives -120.
        float targetAngle = -(rewards.indexOf(currentReward) * 360 / rewards.size());
        // Three full turns before stopping, so index 2 ends at 1080 - 120 = 960.
        float processedTargetAngle = 3 * 360 + targetAngle;
        // Zero rewards stop one sector further on; index 0 gives 1080 + 0 + 60 = 1140.
        if (currentReward.getReward() == 0) {
            processedTargetAngle = processedTargetAngle + oneAngle;
        }
        Log.d("TAG", "targetAngle " + targetAngle);
        Log.d("TAG", "processedTargetAngle " + processedTargetAngle);
        RotateAnimation rotate = new RotateAnimation(
                currentAngle,
                processedTargetAngle,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotate.setFillEnabled(true);
        rotate.setFillBefore(false);
        // Keeps the drum at its final angle after the animation ends.
        rotate.setFillAfter(true);

        int duration = random.nextInt(5000) + 1500;

        rotate.setDuration(duration);

        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                SharedPreferencesManager.putCoins(currentReward.getReward());
                SharedPreferencesManager.putTicket(1);
                SharedPreferencesManager.putStartTimer(System.currentTimeMillis());
                updateCoins();
                // Runs after the spin is spent, so the last spin hides the button and starts the
                // countdown.
                updateMessage();
                spinButton.setEnabled(true);
                currentReward = null;
                isRotating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        drum.startAnimation(rotate);

        // For example, 1140 % 360 = 60, the angle the drum now shows.
        currentAngle = processedTargetAngle % 360;
    }

    @OnClick(R.id.wheel_back_img)
    public void back() {
        finish();
    }

    private class MyTimer extends AsyncTask<Void, String, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Seconds left in the day since the last spin; 3,661,000 ms left gives 3661 s, split
            // as 1 h 1 m 1 s.
            long time = (DAY - (System.currentTimeMillis() - SharedPreferencesManager.getStartTimer())) / 1000;
            long hours = time / 3600;
            long minutes = (time % 3600) / 60;
            long seconds = (time % 3600) % 60;
            Log.d("TAG", "execute");
            Log.d("TAG", "seconds " + seconds);
            Log.d("TAG", "minutes " + minutes);
            // Counts down from h:m:s; after the first pass the inner counters restart at 59, so
            // later minutes and hours run in full.
            for (long i = hours; i >= 0; i--) {
                for (long j = minutes; j >= 0; j--) {
                    for (long k = seconds; k >= 0; k--) {
                        if (isCancelled()) {
                            return null;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        String textHours = i < 10 ? "0" + i : i + "";
                        String textMinutes = j < 10 ? "0" + j : j + "";
                        String textSeconds = k < 10 ? "0" + k : k + "";
                        String text = textHours + " : " + textMinutes + " : " + textSeconds;
                        // Each value goes to onProgressUpdate on the main thread, where the
                        // TextView may be updated.
                        publishProgress(text);
                    }
                    seconds = 59;

                }
                minutes = 59;
            }
            Log.d("TAG", "end");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Reached only when the countdown finishes without being cancelled; adds three spins
            // and redraws.
            SharedPreferencesManager.putTicket(-3);
            updateMessage();
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            Log.d("TAG", values[0]);
            timer.setText(values[0]);
        }
    }
}
