/*
 * Turns off the loader's refresh spinner; loader must be set before run is called.
 */
package com.mironor.app.ui.activity;

class StopRefreshRunnable implements Runnable {
  ListLoader loader;

  @Override
  public void run() {
    loader.refreshLayout.setRefreshing(false);
  }
}
