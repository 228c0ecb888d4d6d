// Stand-in for Bukkit's sounds: those the plugin plays.
package org.bukkit;

public enum Sound { UI_BUTTON_CLICK, BLOCK_ANVIL_PLACE, ENTITY_ITEM_BREAK, ENTITY_PLAYER_HURT }
