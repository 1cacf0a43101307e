/*
 * Click handler that restarts IntroActivity's intro: it reloads the layout, stops the slide timer
 * and binds a new pager adapter over the same slides.
 */
package com.veltavex.benefitomessenger.Activites;

import android.view.View;

import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.adapter.IntroPagerAdapter;

class IntroStartClickListener implements View.OnClickListener {

    final IntroActivity introActivity;

    IntroStartClickListener(IntroActivity introActivity) {
        this.introActivity = introActivity;
    }

    @Override
    public void onClick(View view) {
        this.introActivity.reloadLayout();
        this.introActivity.slideTimer.cancel();

        // The views are looked up only after reloadLayout has run, so the fields refer to the
        // views present at that point; the new adapter reuses the activity's existing slides.
        this.introActivity.viewPager = this.introActivity.findViewById(R.id.pager);
        this.introActivity.startButton = this.introActivity.findViewById(R.id.buttonStart);

        IntroPagerAdapter pagerAdapter = new IntroPagerAdapter(this.introActivity, this.introActivity.slides);
        this.introActivity.viewPager.setAdapter(pagerAdapter);
    }
}
