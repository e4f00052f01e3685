package app.common.scenes.ui.fragment.page.landing

import app.common.scenes.ui.fragment.page.ScenePageFragment

class LandingScanFragment : ScenePageFragment()
