/*
 * Turns player input and movement into selections and launches. Breaking or clicking a block while
 * holding API.tool stores spot 1 or spot 2 under the player's name, and hits and breaks made with
 * the tool are cancelled. Each real position change is checked against the regions in Regions.yml,
 * and only the first region that contains the player, matches the world and passes the pad's
 * permission is handled. That region launches the player with a JumpPad built from JumpPad.yml,
 * plus optional sounds and effects. The delay and nofalldamage maps, keyed by player name, hold
 * the last launch time and whether the next fall damage should be cancelled.
 */
package net.garsavo.easyjumppad;

import java.util.HashMap;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class EventListener implements Listener{
	/*
	 * HashMap to check jumppad delay
	 */
	static HashMap<String,Long> delay = new HashMap<>();
	/*
	 * HashMap to check no fall damage
	 */
	static HashMap<String,Boolean> nofalldamage = new HashMap<>();
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		// Only the exact tool item triggers selection; any other break goes ahead normally.
		if(!p.getItemInHand().equals(API.tool)) return;
		// Breaking the block already stored as spot 1 is cancelled without a repeat message. This
		// also absorbs the break that ends a survival left-click already recorded by onClick.
		if(API.spot1.get(p.getName())!=null&&API.spot1.get(p.getName()).equals(e.getBlock().getLocation())) {e.setCancelled(true);return;}
		API.setSpot1(p, p.getWorld(), e.getBlock().getX(), e.getBlock().getY(), e.getBlock().getZ());
		p.sendMessage(Main.messages.getString(Main.config.getString("Language")+".Select.Spot1").replace("{world}", p.getWorld().getName()).replace("{x}", String.valueOf(e.getBlock().getX())).replace("{y}", String.valueOf(e.getBlock().getY())).replace("{z}", String.valueOf(e.getBlock().getZ())).replace("{prefix}",Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
		// Cancelling keeps the block in place, so selecting a corner never destroys it.
		e.setCancelled(true);
	}
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		if(e.getDamager() instanceof Player) {
			Player p = (Player) e.getDamager();
			// A hit made with the tool deals no damage, so selecting near mobs or players harms
			// nobody.
			if(p.getItemInHand().equals(API.tool)) {
				e.setCancelled(true);
			}
		}
	}
	@EventHandler
	public void noFallDamage(EntityDamageEvent e) {
		if(e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if(!Main.config.getBoolean("JumpPad-No-Fall-Damage"))return;
			// A fall with the flag true is cancelled once and the flag is reset, so only the first
			// landing after it was set is protected. A player with no entry is given false.
			if(e.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
				if(nofalldamage.get(p.getName())!=null) {
					if(nofalldamage.get(p.getName())) {e.setCancelled(true);nofalldamage.put(p.getName(), false);}
				}
				else nofalldamage.put(p.getName(), false);
			}
		}
	}
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(!p.getItemInHand().equals(API.tool)) return;
		// Right-click selects spot 2. Left-click selects spot 1 except in creative, where the
		// instant break reaches onBreak instead.
		if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			// Reselecting the block already stored as spot 2 sends no message.
			if(API.spot2.get(p.getName())!=null&&API.spot2.get(p.getName()).equals(e.getClickedBlock().getLocation())) return;
			API.setSpot2(p, p.getWorld(), e.getClickedBlock().getX(), e.getClickedBlock().getY(), e.getClickedBlock().getZ());
			p.sendMessage(Main.messages.getString(Main.config.getString("Language")+".Select.Spot2").replace("{world}", p.getWorld().getName()).replace("{x}", String.valueOf(e.getClickedBlock().getX())).replace("{y}", String.valueOf(e.getClickedBlock().getY())).replace("{z}", String.valueOf(e.getClickedBlock().getZ())).replace("{prefix}",Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
		}
		else if(e.getAction().equals(Action.LEFT_CLICK_BLOCK)&&!p.getGameMode().equals(GameMode.CREATIVE)) {
			if(API.spot1.get(p.getName())!=null&&API.spot1.get(p.getName()).equals(e.getClickedBlock().getLocation())) return;
			API.setSpot1(p, p.getWorld(), e.getClickedBlock().getX(), e.getClickedBlock().getY(), e.getClickedBlock().getZ());
			p.sendMessage(Main.messages.getString(Main.config.getString("Language")+".Select.Spot1").replace("{world}", p.getWorld().getName()).replace("{x}", String.valueOf(e.getClickedBlock().getX())).replace("{y}", String.valueOf(e.getClickedBlock().getY())).replace("{z}", String.valueOf(e.getClickedBlock().getZ())).replace("{prefix}",Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
		}
	}
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// Pure head turns keep x, y and z equal and are ignored, so region checks only run on
		// actual movement.
		if(e.getFrom().getX()==e.getTo().getX()&&e.getFrom().getY()==e.getTo().getY()&&e.getFrom().getZ()==e.getTo().getZ())return;
		if(Main.regions.get("Regions")!=null) {
			if(!Main.regions.getConfigurationSection("Regions").getKeys(false).isEmpty()) {
				for(String region : Main.regions.getConfigurationSection("Regions").getKeys(false)) {
					// permission starts true, so a pad with no Permission key is open to everyone;
					// world and the three axis flags must be proven.
					boolean permission = true;
					boolean world = false;
					boolean x = false;
					boolean y = false;
					boolean z = false;
					// Any exception for a region, such as one caused by a missing key, drops only
					// that region, and the loop moves on to the next.
					try {
					//	{permission} Section
						if (Main.jumppad.get("Jump-Pad-Settings."+Main.regions.getString("Regions."+region+".Jump-Pad")+".Permission")!=null) {
							if(!p.hasPermission(Main.jumppad.getString("Jump-Pad-Settings."+Main.regions.getString("Regions."+region+".Jump-Pad")+".Permission"))) {
								permission = false;
							}
						}
						/*
						 * Validate World
						 */
						if(Main.regions.getString("Regions."+region+".World").equalsIgnoreCase(p.getWorld().getName())) {
							world = true;
						}
						/*
						 * Validate Spot 1, Spot 2
						 */
						if(Main.regions.getDouble("Regions."+region+".Location.Spot1.X")>Main.regions.getDouble("Regions."+region+".Location.Spot2.X")) {
							// Bounds are inclusive whichever spot holds the larger value. With
							// Spot1.X 10, Spot2.X 4 and the player on block x 7, this branch tests
							// 7 >= 4 and 7 <= 10, so x becomes true; swapping the spots takes the
							// else branch with the same result.
							if(p.getLocation().getBlockX()>=Main.regions.getDouble("Regions."+region+".Location.Spot2.X")&&p.getLocation().getBlockX()<=Main.regions.getDouble("Regions."+region+".Location.Spot1.X")) {
								x = true;
							}
						}
						else {
							if(p.getLocation().getBlockX()<=Main.regions.getDouble("Regions."+region+".Location.Spot2.X")&&p.getLocation().getBlockX()>=Main.regions.getDouble("Regions."+region+".Location.Spot1.X")) {
								x = true;
							}
						}
						if(Main.regions.getDouble("Regions."+region+".Location.Spot1.Y")>Main.regions.getDouble("Regions."+region+".Location.Spot2.Y")) {
							if(p.getLocation().getBlockY()>=Main.regions.getDouble("Regions."+region+".Location.Spot2.Y")&&p.getLocation().getBlockY()<=Main.regions.getDouble("Regions."+region+".Location.Spot1.Y")) {
								y = true;
							}
						}
						else {
							if(p.getLocation().getBlockY()<=Main.regions.getDouble("Regions."+region+".Location.Spot2.Y")&&p.getLocation().getBlockY()>=Main.regions.getDouble("Regions."+region+".Location.Spot1.Y")) {
								y = true;
							}
						}
						if(Main.regions.getDouble("Regions."+region+".Location.Spot1.Z")>Main.regions.getDouble("Regions."+region+".Location.Spot2.Z")) {
							if(p.getLocation().getBlockZ()>=Main.regions.getDouble("Regions."+region+".Location.Spot2.Z")&&p.getLocation().getBlockZ()<=Main.regions.getDouble("Regions."+region+".Location.Spot1.Z")) {
								z = true;
							}
						}
						else {
							if(p.getLocation().getBlockZ()<=Main.regions.getDouble("Regions."+region+".Location.Spot2.Z")&&p.getLocation().getBlockZ()>=Main.regions.getDouble("Regions."+region+".Location.Spot1.Z")) {
								z = true;
							}
						}
						if(x&&y&&z&&world&&permission) {
							// The launch is skipped only when the player has a stored launch time,
							// the region sets Delay, and fewer than Delay seconds have passed.
							// With Delay 1.5, a launch 800 ms ago gives 800 < 1500, so nothing
							// fires. The map is per player, not per region, so a launch on any pad
							// starts the wait for every delayed region.
							if(!(delay.get(p.getName())!=null&&Main.regions.get("Regions."+region+".Delay")!=null&&((System.currentTimeMillis()-delay.get(p.getName()))<(Main.regions.getDouble("Regions."+region+".Delay")*1000)))) {
								if(Main.jumppad.get("Jump-Pad-Settings."+Main.regions.getString("Regions."+region+".Jump-Pad"))!=null) {
									// The timestamp is stored before launching, so move events
									// within the Delay window are refused.
									delay.put(p.getName(), System.currentTimeMillis());
									String jp = Main.regions.getString("Regions."+region+".Jump-Pad");
									// With Jump-Forward set, only X and Y are passed with true;
									// otherwise X, Y and Z are passed with false.
									if(Main.jumppad.getBoolean("Jump-Pad-Settings."+jp+".Velocity.Jump-Forward")) {
										// Send JumpPad Vector
										new JumpPad(Main.jumppad.getDouble("Jump-Pad-Settings."+jp+".Velocity.X"),Main.jumppad.getDouble("Jump-Pad-Settings."+jp+".Velocity.Y"),true).sendJumpPadVector(p);
									}
									else new JumpPad(Main.jumppad.getDouble("Jump-Pad-Settings."+jp+".Velocity.X"),Main.jumppad.getDouble("Jump-Pad-Settings."+jp+".Velocity.Y"),Main.jumppad.getDouble("Jump-Pad-Settings."+jp+".Velocity.Z"),false).sendJumpPadVector(p);
									// Sound
									if(Main.regions.get("Regions."+region+".Sound.Enabled")!=null&&Main.regions.getBoolean("Regions."+region+".Sound.Enabled")) {
										for(String s : Main.regions.getStringList("Regions."+region+".Sound.Sound-List")) {
											// Entries read "NAME-volume-pitch", both parsed as
											// integers. "NAME-1-1" plays at volume 1 and pitch 1;
											// a fractional value or an unknown name fails and that sound is
											// skipped.
											String[] data = s.split("-");
											try {
												if(Sound.valueOf(data[0].toUpperCase())!=null) {
													p.getWorld().playSound(p.getLocation(), Sound.valueOf(data[0].toUpperCase()), Integer.valueOf(data[1]), Integer.valueOf(data[2]));
												}
											} catch(Exception e1) {}
										}
									}
									// Particle
									if(Main.regions.get("Regions."+region+".Particle.Enabled")!=null&&Main.regions.getBoolean("Regions."+region+".Particle.Enabled")) {
										for(String s : Main.regions.getStringList("Regions."+region+".Particle.Particle-List")) {
											// Particle entries read NAME-data. The name is
											// upper-cased to an Effect, and the second part,
											// parsed as an integer, is passed as the effect's
											// data; a malformed entry is skipped.
											String[] data = s.split("-");
											try {
												if(Effect.valueOf(data[0].toUpperCase())!=null) {
													p.getWorld().playEffect(p.getLocation(), Effect.valueOf(data[0].toUpperCase()), Integer.valueOf(data[1]));
												}
											} catch (Exception e1) {}
										}
									}
								}
								// The first matching region outside its delay ends the loop, even
								// when its pad has no settings, and control falls through to the
								// fall-damage check below.
								break;
							}
							// Inside the delay window the method returns at once, skipping the
							// fall-damage check.
							return;
						}
					} catch(Exception e1) {}
				}
			}
		}
		// Clears an armed no-fall flag once the player stands on the ground more than 200 ms past
		// the value JumpPad.time holds for them. This keeps a landing that took no fall damage
		// from protecting a later fall. With the option off, or no entry in either map, nothing
		// changes.
		if(Main.config.getBoolean("JumpPad-No-Fall-Damage")&&p.isOnGround()&&nofalldamage.get(p.getName())!=null&&JumpPad.time.get(p.getName())!=null&&nofalldamage.get(p.getName())&&(System.currentTimeMillis()-JumpPad.time.get(p.getName()))>200) {
			nofalldamage.put(p.getName(),false);
		}
	}
}
