/*
 * Declares the one method that receives a SplashActivity for injection.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
