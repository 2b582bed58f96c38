/*
 * Writes the default config when absent, then registers a PlayerListener bound to this plugin.
 */
package com.TelviFen.AntiUUIDSpoof;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
    	saveDefaultConfig();
    	getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
    }

}
