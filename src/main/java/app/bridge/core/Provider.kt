package app.bridge.core

/** What the live wallpaper export hands out as its provider. */
interface Provider
