package tj.somon.somontj.ui.detail.adapter

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps a horizontal gallery to the nearest item's center.
 */
class CustomLinearSnapHelper : LinearSnapHelper()
