/*
 * Static helpers for view animations and transitions. translate slides a view vertically and runs
 * a callback at the end. fadeIn and fadeOut play the platform fade resources and set visibility.
 * animateItemsChanged chains a fade-out and a fade-in on a RecyclerView, with callbacks between
 * them. makeAutoTransition builds an AutoTransition that reports its start and end, and three
 * getters return animation resource ids.
 */
package com.milenex.tv.presentation.view.helper;

import android.support.annotation.AnimRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.transition.AutoTransition;
import android.support.transition.Transition;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.milenex.tv.R;
import com.milenex.tv.data.EmptyCallback;

/**
 * Helper for animations
 */
public class AnimationHelper {

	/**
	 * Duration in milliseconds, used only by translate.
	 */
	private static final long DURATION_MIDDLE = 300;

	public static void translate(View view, int startY, int endY, Runnable runnable) {
		// Clears any animation still running on the view before starting the new one.
		view.clearAnimation();
		// Offsets are in pixels relative to the view's own position, and X stays 0. For example,
		// startY 200 to endY 0 slides the view up into place.
		Animation animation = new TranslateAnimation(0, 0, startY, endY);
		animation.setDuration(DURATION_MIDDLE);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// stub
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The callback is optional; a null runnable means the slide has no follow-up
				// action.
				if (runnable != null) {
					runnable.run();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// stub
			}
		});
		view.startAnimation(animation);
		// Visibility is set right after the start, so a hidden view becomes visible and then
		// moves.
		view.setVisibility(View.VISIBLE);
	}

	public static void fadeIn(View view) {
		view.clearAnimation();
		view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), fadeIn()));
		view.setVisibility(View.VISIBLE);
	}

	public static void fadeOut(View view) {
		view.clearAnimation();
		Animation animation = AnimationUtils.loadAnimation(view.getContext(), fadeOut());
		view.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// do nothing
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The listener is attached after startAnimation; only its end callback acts,
				// setting GONE so the faded view stops taking layout space.
				view.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// do nothing
			}
		});
	}

	public static void animateItemsChanged(final RecyclerView recyclerView, int duration,
	                                       @Nullable final EmptyCallback onFadeInEnd,
	                                       @Nullable final EmptyCallback onFadeOutEnd) {
		// Fade-in half: alpha 0 to 1 on an accelerating curve, started only when the fade-out half
		// ends.
		final Animation in = new AlphaAnimation(0.0f, 1.0f);
		in.setInterpolator(new AccelerateInterpolator());
		in.setDuration(duration);
		in.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// stub
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (onFadeInEnd != null) {
					onFadeInEnd.call();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// stub
			}
		});

		// Fade-out half, which starts the sequence. With a duration of 300 the whole change takes
		// about 600 ms.
		Animation out = new AlphaAnimation(1.0f, 0.0f);
		out.setInterpolator(new DecelerateInterpolator());
		out.setDuration(duration);
		out.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// stub
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// onFadeOutEnd runs while the list is fully transparent, before the fade-in
				// starts, so changes made in it are revealed by the fade-in.
				if (onFadeOutEnd != null) {
					onFadeOutEnd.call();
				}
				recyclerView.startAnimation(in);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// stub
			}
		});
		recyclerView.startAnimation(out);
	}

	/**
	 * All transitions in the set use the same duration. Only start and end reach the callbacks,
	 * either of which may be null; cancel, pause and resume do nothing.
	 */
	public static AutoTransition makeAutoTransition(int duration, @Nullable final EmptyCallback onStart,
	                                                @Nullable final EmptyCallback onEnd) {
		AutoTransition transition = new AutoTransition();
		transition.setDuration(duration);
		transition.addListener(new Transition.TransitionListener() {
			@Override
			public void onTransitionStart(@NonNull Transition transition) {
				if (onStart != null) {
					onStart.call();
				}
			}

			@Override
			public void onTransitionEnd(@NonNull Transition transition) {
				if (onEnd != null) {
					onEnd.call();
				}
			}

			@Override
			public void onTransitionCancel(@NonNull Transition transition) {
				// stub
			}

			@Override
			public void onTransitionPause(@NonNull Transition transition) {
				// stub
			}

			@Override
			public void onTransitionResume(@NonNull Transition transition) {
				// stub
			}
		});
		return transition;
	}

	@AnimRes
	public static int fadeIn() {
		return android.R.anim.fade_in;
	}

	@AnimRes
	public static int fadeOut() {
		return android.R.anim.fade_out;
	}

	/**
	 * App-defined animation resource, unlike the two platform fades above.
	 */
	@AnimRes
	public static int rightToLeft() {
		return R.anim.right_to_left;
	}
}
