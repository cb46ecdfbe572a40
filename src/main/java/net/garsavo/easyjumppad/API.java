/*
 * Holds the plugin's shared selection state and its file handling. The spot1 and spot2 maps keep
 * each player's two selected corners, which the listener fills through setSpot1 and setSpot2. tool
 * is the selection item that the listener compares held items against. reloadConfig copies any
 * missing YAML file from the plugin jar and loads Config, JumpPad, Regions and Messages into the
 * configurations on Main, swapping a file that fails to parse for the default. It then rebuilds
 * tool from the language section of Messages, and saveRegions and saveJumpPad write two of those
 * configurations back to disk.
 */
package net.garsavo.easyjumppad;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class API {
	/**
	 * Corner selections keyed by player name; a new selection for the same name replaces the old
	 * one.
	 */
	static HashMap<String,Location> spot1 = new HashMap<>();
	static HashMap<String,Location> spot2 = new HashMap<>();
	/**
	 * Starts as a plain iron axe, and reloadConfig replaces or renames it. Listeners test held
	 * items with equals, so only a stack matching its type, meta and amount counts as the tool.
	 */
	static ItemStack tool = new ItemStack(Material.IRON_AXE);
	
	/**
	 * Delegates straight to the pad, so other code can launch a player without building the vector
	 * itself.
	 */
	public static void sendJumpPadEffect(JumpPad jp,Player p) {
		jp.sendJumpPadVector(p);
	}
	/**
	 * The int coordinates put the Location on the block's corner, so it equals the block location
	 * the listener compares against.
	 */
	public static void setSpot1(Player p,World w,int x,int y,int z) {
		spot1.put(p.getName(), new Location(w,x,y,z));
	}
	public static void setSpot2(Player p,World w,int x,int y,int z) {
		spot2.put(p.getName(), new Location(w,x,y,z));
	}
	
	/**
	 * The path is relative to the server's working directory; a failed write is only reported on
	 * the console and the in-memory regions are kept.
	 */
	static void saveRegions() {
		try {
			Main.regions.save("plugins/EasyJumpPad/Regions.yml");
		}
		catch(IOException e) {
			Main.getInstance().getServer().getConsoleSender().sendMessage("§cUnable to save §eRegions.yml§c: " + e.getMessage());
		}
	}
	static void saveJumpPad() {
		try {
			Main.jumppad.save("plugins/EasyJumpPad/JumpPad.yml");
		}
		catch(IOException e) {
			Main.getInstance().getServer().getConsoleSender().sendMessage("§cUnable to save §eJumpPad.yml§c: " + e.getMessage());
		}
	}
	/**
	 * Defaults are copied only for files that do not exist; the true flag lets saveResource
	 * overwrite a stale file of the same name.
	 */
	static void reloadConfig() {
		if(!new File(Main.getInstance().getDataFolder(), "Config.yml").exists()) {
			Main.getInstance().saveResource("Config.yml", true);
		}
		if(!new File(Main.getInstance().getDataFolder(), "Regions.yml").exists()) {
			Main.getInstance().saveResource("Regions.yml", true);
		}
		if(!new File(Main.getInstance().getDataFolder(), "Messages.yml").exists()) {
			Main.getInstance().saveResource("Messages.yml", true);
		}
		if(!new File(Main.getInstance().getDataFolder(), "JumpPad.yml").exists()) {
			Main.getInstance().saveResource("JumpPad.yml", true);
		}
		// Config.yml is loaded first because every restore message below reads Prefix from
		// Main.config.
		try (InputStreamReader reader = new InputStreamReader(new FileInputStream("plugins/EasyJumpPad/Config.yml"),"UTF-8")){
			Main.config.load(reader);
		} catch (IOException | InvalidConfigurationException e) {
			Main.getInstance().getServer().getConsoleSender().sendMessage("§cUnable to load §eConfig.yml§c, Restoring default configuration files...");
			// An older backup is deleted first so renameTo has a free target; the broken file then
			// survives as the .old copy before the default is written under its name.
			if(new File("plugins/EasyJumpPad/Config.yml.old").exists()) {
				new File("plugins/EasyJumpPad/Config.yml.old").delete();
			}
			new File("plugins/EasyJumpPad/Config.yml").renameTo(new File("plugins/EasyJumpPad/Config.yml.old"));
			Main.getInstance().saveResource("Config.yml", true);
			// If the freshly written default also fails to load, the error is dropped without any
			// console message.
			try(InputStreamReader reader = new InputStreamReader(new FileInputStream("plugins/EasyJumpPad/Config.yml"),"UTF-8")){
				Main.config.load(reader);
				Main.getInstance().getServer().getConsoleSender().sendMessage(Main.config.getString("Prefix").replace("&", "§") + "§cThe default configuration file has been restored.");
			} catch (IOException | InvalidConfigurationException e2) {}
		}
		// The same load, back up and restore sequence repeats for JumpPad.yml, Regions.yml and
		// Messages.yml.
		try (InputStreamReader reader = new InputStreamReader(new FileInputStream("plugins/EasyJumpPad/JumpPad.yml"),"UTF-8")){
			Main.jumppad.load(reader);
		} catch (IOException | InvalidConfigurationException e) {
			Main.getInstance().getServer().getConsoleSender().sendMessage("§cUnable to load §eJumpPad.yml§c, Restoring default configuration files...");
			if(new File("plugins/EasyJumpPad/JumpPad.yml.old").exists()) {
				new File("plugins/EasyJumpPad/JumpPad.yml.old").delete();
			}
			new File("plugins/EasyJumpPad/JumpPad.yml").renameTo(new File("plugins/EasyJumpPad/JumpPad.yml.old"));
			Main.getInstance().saveResource("JumpPad.yml", true);
			try(InputStreamReader reader = new InputStreamReader(new FileInputStream("plugins/EasyJumpPad/JumpPad.yml"),"UTF-8")){
				Main.jumppad.load(reader);
				Main.getInstance().getServer().getConsoleSender().sendMessage(Main.config.getString("Prefix").replace("&", "§") + "§cThe default configuration file has been restored.");
			} catch (IOException | InvalidConfigurationException e2) {}
		}
		try (InputStreamReader reader = new InputStreamReader(new FileInputStream("plugins/EasyJumpPad/Regions.yml"),"UTF-8")){
			Main.regions.load(reader);
		} catch (IOException | InvalidConfigurationException e) {
			Main.getInstance().getServer().getConsoleSender().sendMessage("§cUnable to load §eRegions.yml§c, Restoring default configuration files...");
			if(new File("plugins/EasyJumpPad/Regions.yml.old").exists()) {
				new File("plugins/EasyJumpPad/Regions.yml.old").delete();
			}
			new File("plugins/EasyJumpPad/Regions.yml").renameTo(new File("plugins/EasyJumpPad/Regions.yml.old"));
			Main.getInstance().saveResource("Regions.yml", true);
			try(InputStreamReader reader = new InputStreamReader(new FileInputStream("plugins/EasyJumpPad/Regions.yml"),"UTF-8")){
				Main.regions.load(reader);
				Main.getInstance().getServer().getConsoleSender().sendMessage(Main.config.getString("Prefix").replace("&", "§") + "§cThe default configuration file has been restored.");
			} catch (IOException | InvalidConfigurationException e2) {}
		}
		try (InputStreamReader reader = new InputStreamReader(new FileInputStream("plugins/EasyJumpPad/Messages.yml"),"UTF-8")){
			Main.messages.load(reader);
		} catch (IOException | InvalidConfigurationException e) {
			Main.getInstance().getServer().getConsoleSender().sendMessage("§cUnable to load §eMessages.yml§c, Restoring default configuration files...");
			if(new File("plugins/EasyJumpPad/Messages.yml.old").exists()) {
				new File("plugins/EasyJumpPad/Messages.yml.old").delete();
			}
			new File("plugins/EasyJumpPad/Messages.yml").renameTo(new File("plugins/EasyJumpPad/Messages.yml.old"));
			Main.getInstance().saveResource("Messages.yml", true);
			try(InputStreamReader reader = new InputStreamReader(new FileInputStream("plugins/EasyJumpPad/Messages.yml"),"UTF-8")){
				Main.messages.load(reader);
				Main.getInstance().getServer().getConsoleSender().sendMessage(Main.config.getString("Prefix").replace("&", "§") + "§cThe default configuration file has been restored.");
			} catch (IOException | InvalidConfigurationException e2) {}
		}
		// SetItemMeta
		if(Material.getMaterial(Main.messages.getString(Main.config.getString("Language") + ".Tool-Settings.Item").toUpperCase())!=null) {
			// Language picks the section of Messages.yml, so with Language set to en the item
			// comes from en.Tool-Settings.Item. The name is upper-cased before lookup, so iron_axe
			// resolves to IRON_AXE.
			tool = new ItemStack(Material.getMaterial(Main.messages.getString(Main.config.getString("Language") + ".Tool-Settings.Item").toUpperCase()));
			// Amount is pinned to 1 so the stack matches a single held item when listeners compare
			// with equals.
			tool.setAmount(1);
			ItemMeta im = tool.getItemMeta();
			// {prefix} is substituted before & codes are converted, so colour codes inside the
			// prefix are converted too; /n becomes a line break.
			im.setDisplayName(Main.messages.getString(Main.config.getString("Language") + ".Tool-Settings.Name").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n","\n"));
			ArrayList<String> lore = new ArrayList<>();
			for(String line : Main.messages.getStringList(Main.config.getString("Language") + ".Tool-Settings.Lore")) {
				// Lore lines get only the & conversion, not {prefix} or /n.
				lore.add(line.replace("&", "§"));
			}
			im.setLore(lore);
			tool.setItemMeta(im);
		}
		else {
			// An unknown item name keeps the current material: the iron axe on first load, or the
			// item from an earlier successful reload. Only its name and lore are refreshed before
			// the warning.
			tool.setAmount(1);
			ItemMeta im = tool.getItemMeta();
			im.setDisplayName(Main.messages.getString(Main.config.getString("Language") + ".Tool-Settings.Name").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n","\n"));
			ArrayList<String> lore = new ArrayList<>();
			for(String line : Main.messages.getStringList(Main.config.getString("Language") + ".Tool-Settings.Lore")) {
				lore.add(line.replace("&", "§"));
			}
			im.setLore(lore);
			tool.setItemMeta(im);
			Main.getInstance().getLogger().warning("Unknown item: " + Main.messages.getString(Main.config.getString("Language") + ".Tool-Settings.Item"));
		}
	}
}
