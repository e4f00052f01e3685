package app.common.scenes.ui.fragment.page.result

import app.common.scenes.ui.fragment.page.ScenePageFragment

class ResultSimpleFragment : ScenePageFragment()
