package support.ads

/** What an ad fragment reports to while it shows. */
interface AdContext
