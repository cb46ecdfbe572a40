// Stand-in for the Bukkit API: a player's 36 slots; slot 0 is the hand.
package org.bukkit.inventory;

import org.bukkit.Bukkit;

public class PlayerInventory {

    private final String owner;
    private final ItemStack[] slots = new ItemStack[36];

    public PlayerInventory(String owner) {
        this.owner = owner;
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    /** Puts a copy in the first free slot; a full inventory takes nothing. */
    public void addItem(ItemStack item) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = new ItemStack(item);
                Bukkit.getServer().show("[" + owner + "] slot " + i + (i == 0 ? " (hand)" : "") + " holds " + slots[i]);
                return;
            }
        }
    }
}
