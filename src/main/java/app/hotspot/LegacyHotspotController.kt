package app.hotspot

/** Marks the screens that show an ad when the app comes back from a long stay in the background. */
interface LegacyHotspotController
