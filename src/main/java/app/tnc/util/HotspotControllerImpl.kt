package app.tnc.util

import app.tnc.controller.HotspotController

class HotspotControllerImpl : HotspotController
