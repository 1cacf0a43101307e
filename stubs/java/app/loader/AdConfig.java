// Stand-in for the AppTracker SDK's native ad request settings (ad network not available here).
package app.loader;

class AdConfig {
}
