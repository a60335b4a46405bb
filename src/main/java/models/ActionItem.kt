package models

/**
 * One button of the result screen's action grid: its label (also the key onItemClick dispatches
 * on) and its drawable.
 */
class ActionItem(val title: String, val icon: Int)
