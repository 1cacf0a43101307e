// Stand-in for the AppTracker SDK's native ad slot (ad network not available here).
package app.loader;

class AdSlot {
}
