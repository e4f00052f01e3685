package app.tnc.controller

/** The host that the TNC strategies report to. */
interface HotspotController
