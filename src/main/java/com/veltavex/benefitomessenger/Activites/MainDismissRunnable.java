/*
 * Dismisses MainActivity's progress dialog each time it is run.
 */
package com.veltavex.benefitomessenger.Activites;

class MainDismissRunnable implements Runnable{

    final MainActivity mainActivity;

    MainDismissRunnable(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        mainActivity.progressDialog.dismiss();
    }
}
