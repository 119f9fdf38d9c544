/*
 * Computes scroll positions over time for two motions. One is a timed scroll by a fixed offset,
 * eased by an interpolator; the other is a fling whose duration and distance follow from its
 * starting velocity, with progress read from a precomputed spline table. Callers start a motion,
 * then call computeScrollOffset each frame and read currX and currY until it returns false. When
 * flywheel is set, a fling started while another runs can add the old velocity.
 */
package app.ui.widget;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class FlingScroller {
    public float flingDeceleration;
    public float friction;
    public float velocity;
    public final Interpolator interpolator;
    public int startX;
    public int startY;
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
    public long startTime;
    public int duration;
    public float deltaX;
    public float deltaY;
    public float durationReciprocal;
    public int currX;
    public int currY;
    /**
     * 0 for startScroll, 1 for fling; computeScrollOffset and getCurrVelocity branch on it.
     */
    public int mode;
    public final float ppi;
    public float decelerationGravity;
    public boolean finished;
    public int finalX;
    public int finalY;
    /**
     * Velocity is a hypotenuse and never negative, so this is the total distance or zero.
     */
    public int distance;
    public float currentVelocity;
    public boolean flywheel;
    public static float decelerationRate;
    /**
     * 101 entries: the fraction of fling distance covered at time fractions 0, 0.01, and so on up
     * to 1.
     */
    public static final float[] splinePositions;
    public static final float[] splineVelocities;

    /**
     * Scales friction by the screen's pixels per inch and a fixed constant; used for both the
     * scroll-friction rate and the 0.84 gravity term.
     */
    public final float deceleration(float friction) {
        return this.ppi * 386.0878F * friction;
    }

    public FlingScroller(Context context, Interpolator interpolator) {
        this(context, interpolator, context.getApplicationInfo().targetSdkVersion >= 11);
    }

    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
        this.friction = ViewConfiguration.getScrollFriction();
        this.finished = true;
        if (interpolator == null) {
            this.interpolator = new ViscousInterpolator();
        } else {
            this.interpolator = interpolator;
        }

        // density is relative to 160 dpi, so this gives pixels per inch.
        this.ppi = context.getResources().getDisplayMetrics().density * 160.0F;
        this.flingDeceleration = this.deceleration(ViewConfiguration.getScrollFriction());
        this.flywheel = flywheel;
        this.decelerationGravity = this.deceleration(0.84F);
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int timePassed() {
        return (int)(AnimationUtils.currentAnimationTimeMillis() - this.startTime);
    }

    public final int getCurrX() {
        return this.currX;
    }

    public final int getCurrY() {
        return this.currY;
    }

    public final int getFinalX() {
        return this.finalX;
    }

    public final int getStartX() {
        return this.startX;
    }

    public final int getFinalY() {
        return this.finalY;
    }

    public final int getStartY() {
        return this.startY;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    /**
     * During a fling this returns the velocity last computed by computeScrollOffset; otherwise
     * velocity decays linearly, e.g. 2000 with flingDeceleration 4000 after 500 ms gives 2000 -
     * 4000*500/2000 = 1000.
     */
    public float getCurrVelocity() {
        return this.mode == 1 ? this.currentVelocity : this.velocity - this.flingDeceleration * this.timePassed() / 2000.0F;
    }

    /**
     * Natural log of 0.35 times |velocity| over friction times decelerationGravity; shared by the
     * distance and duration formulas.
     */
    public final double logDeceleration(float velocity) {
        return Math.log(0.35F * Math.abs(velocity) / (this.friction * this.decelerationGravity));
    }

    public final double splineFlingDistance(float velocity) {
        double v = this.logDeceleration(velocity);
        // decelerationRate is about 2.358, so the exponent factor is about 1.736; a log term of 0
        // gives a distance of friction times decelerationGravity.
        return this.friction * this.decelerationGravity * Math.exp(decelerationRate / (decelerationRate - 1.0D) * v);
    }

    public final int splineFlingDuration(float velocity) {
        double v = this.logDeceleration(velocity);
        // The factor 1/(rate - 1) is about 0.736; a log term of 0 gives 1000 ms, and zero velocity
        // gives negative infinity and a duration of 0.
        return (int)(1000.0D * Math.exp(v / (decelerationRate - 1.0D)));
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        // Only while a previous fling still runs, its current velocity is split along the old
        // direction and added when both axis signs match the new ones.
        if (this.flywheel && !this.finished) {
            float oldVelocity = this.getCurrVelocity();
            float dx = this.finalX - this.startX;
            float dy = this.finalY - this.startY;
            float hyp = (float)Math.hypot(dx, dy);
            float oldVelocityX = dx / hyp * oldVelocity;
            float oldVelocityY = dy / hyp * oldVelocity;
            if (Math.signum(velocityX) == Math.signum(oldVelocityX) && Math.signum(velocityY) == Math.signum(oldVelocityY)) {
                velocityX = (int)(velocityX + oldVelocityX);
                velocityY = (int)(velocityY + oldVelocityY);
            }
        }

        this.mode = 1;
        this.finished = false;
        // Zero velocity gives zero duration and distance, so final equals start and the next
        // computeScrollOffset ends the fling at once.
        float velocity = (float)Math.hypot(velocityX, velocityY);
        this.velocity = velocity;
        this.duration = this.splineFlingDuration(velocity);
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        // Direction cosines split the total distance between the axes; zero velocity uses 1 to
        // avoid dividing by zero.
        float coeffX = velocity == 0.0F ? 1.0F : velocityX / velocity;
        float coeffY = velocity == 0.0F ? 1.0F : velocityY / velocity;
        double totalDistance = this.splineFlingDistance(velocity);
        this.distance = (int)(Math.signum(velocity) * totalDistance);
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        this.finalX = startX + (int)Math.round(totalDistance * coeffX);
        this.finalX = Math.min(this.finalX, this.maxX);
        this.finalX = Math.max(this.finalX, this.minX);
        this.finalY = startY + (int)Math.round(totalDistance * coeffY);
        this.finalY = Math.min(this.finalY, this.maxY);
        this.finalY = Math.max(this.finalY, this.minY);
    }

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        this.mode = 0;
        this.finished = false;
        this.duration = duration;
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        this.finalX = startX + dx;
        this.finalY = startY + dy;
        this.deltaX = dx;
        this.deltaY = dy;
        // A duration of 0 makes this infinite, but computeScrollOffset then jumps straight to the
        // final point, so it is never read.
        this.durationReciprocal = 1.0F / this.duration;
    }

    public boolean computeScrollOffset() {
        // Returns false only when the motion had already ended; the call that reaches the end
        // still returns true with the final position.
        if (this.finished) {
            return false;
        } else {
            int timePassed = (int)(AnimationUtils.currentAnimationTimeMillis() - this.startTime);
            if (timePassed < this.duration) {
                switch(this.mode) {
                    case 0:
                        // Timed scroll: the elapsed fraction goes through the interpolator and
                        // scales the offset.
                        float sc = timePassed * this.durationReciprocal;
                        sc = this.interpolator.getInterpolation(sc);
                        this.currX = this.startX + Math.round(sc * this.deltaX);
                        this.currY = this.startY + Math.round(sc * this.deltaY);
                        break;
                    case 1:
                        float t = (float)timePassed / this.duration;
                        // Fling: t picks a table slot, e.g. t = 0.253 gives index 25 and a
                        // position of entry 25 plus 0.003 times (entry 26 minus entry 25) / 0.01.
                        int index = (int)(100.0F * t);
                        float distanceCoef = 1.0F;
                        float velocityCoef = 0.0F;
                        if (index < 100) {
                            float t_inf = index / 100.0F;
                            float t_sup = (index + 1) / 100.0F;
                            float d_inf = splinePositions[index];
                            float d_sup = splinePositions[index + 1];
                            velocityCoef = (d_sup - d_inf) / (t_sup - t_inf);
                            distanceCoef = d_inf + (t - t_inf) * velocityCoef;
                        }

                        this.currentVelocity = velocityCoef * this.distance / this.duration * 1000.0F;
                        this.currX = this.startX + Math.round(distanceCoef * (this.finalX - this.startX));
                        this.currX = Math.min(this.currX, this.maxX);
                        this.currX = Math.max(this.currX, this.minX);
                        this.currY = this.startY + Math.round(distanceCoef * (this.finalY - this.startY));
                        this.currY = Math.min(this.currY, this.maxY);
                        this.currY = Math.max(this.currY, this.minY);
                        // The fling can end early once rounding puts both coordinates exactly on
                        // the final point.
                        if (this.currX == this.finalX && this.currY == this.finalY) {
                            this.finished = true;
                        }
                }
            } else {
                this.currX = this.finalX;
                this.currY = this.finalY;
                this.finished = true;
            }

            return true;
        }
    }

    // Precomputes the spline position and velocity tables by bisection.
    static {
        decelerationRate = (float)(Math.log(0.78D) / Math.log(0.9D));
        splinePositions = new float[101];
        splineVelocities = new float[101];
        float x_min = 0.0F;
        float y_min = 0.0F;
        float x_max = 0.0F;
        float y_max = 0.0F;
        float x = 0.0F;

        float start;
        float coef;
        float mid;
        int i;
        // For each fraction i/100, bisection finds the parameter where the first curve (weights
        // 0.175 and 0.35) is within 1e-5 of it, then stores the second curve (weights 0.5 and 1)
        // there.
        for(i = 0; i < 100; ++i) {
            start = i / 100.0F;
            // Only the upper bound resets; x_min and y_min carry over from the previous entry, so
            // each search starts from the last lower bound as targets rise.
            x_max = 1.0F;

            float y;
            while(true) {
                x = x_min + (x_max - x_min) / 2.0F;
                coef = 3.0F * x * (1.0F - x);
                y = x * x * x + coef * ((1.0F - x) * 0.175F + x * 0.35000002F);
                if (Math.abs(y - start) < 1.0E-5D) {
                    splinePositions[i] = x * x * x + coef * ((1.0F - x) * 0.5F + x);
                    y_max = 1.0F;

                    while(true) {
                        // Inverse search: finds where the 0.5/1 curve reaches i/100 and stores the
                        // 0.175/0.35 curve at that point.
                        mid = y_min + (y_max - y_min) / 2.0F;
                        coef = 3.0F * mid * (1.0F - mid);
                        float dy = mid * mid * mid + coef * ((1.0F - mid) * 0.5F + mid);
                        if (Math.abs(dy - start) < 1.0E-5D) {
                            splineVelocities[i] = mid * mid * mid + coef * ((1.0F - mid) * 0.175F + mid * 0.35000002F);
                            break;
                        }

                        if (dy > start) {
                            y_max = mid;
                        } else {
                            y_min = mid;
                        }
                    }
                    break;
                }

                if (y > start) {
                    x_max = x;
                } else {
                    x_min = x;
                }
            }
        }

        // Both tables end at exactly 1, so interpolation reaches the full distance.
        splineVelocities[100] = 1.0F;
        splinePositions[100] = 1.0F;
    }

    public static class ViscousInterpolator implements Interpolator {
        public static final float inverseNorm;
        public static final float offset;

        public static float viscousFluid(float x) {
            x *= 8.0F;
            if (x < 1.0F) {
                // Input is scaled by 8; below 1 this is x minus (1 - e^-x), which is 0 at x = 0
                // and e^-1 at x = 1.
                x -= 1.0F - (float)Math.exp(-x);
            } else {
                // Matches the first branch's value at 1, so the curve stays continuous and then
                // approaches 1.
                float start = 0.36787945F;
                x = 1.0F - (float)Math.exp(1.0F - x);
                x = start + x * (1.0F - start);
            }

            return x;
        }

        @Override
        public float getInterpolation(float input) {
            float interpolated = inverseNorm * viscousFluid(input);
            // inverseNorm scales viscousFluid(1) to 1, and offset only absorbs float rounding;
            // adding it only to positive values keeps input 0 at exactly 0.
            return interpolated > 0.0F ? interpolated + offset : interpolated;
        }

        static {
            inverseNorm = 1.0F / viscousFluid(1.0F);
            offset = 1.0F - inverseNorm * viscousFluid(1.0F);
        }
    }
}
