/*
 * Calls setupInterstitial on the Support screen it was built with, each time it is run.
 */
package com.veltavex.benefitomessenger.Activites;

class SupportRunnable implements Runnable{

    final Support support;

    SupportRunnable(Support support){
        this.support = support;
    }

    @Override
    public void run() {
        support.setupInterstitial();
    }
}
