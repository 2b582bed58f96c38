/*
 * Sets up the proxy plugin. It makes sure the data folder and a default config.yml exist, loads
 * that YAML into the static config field, and only then registers the listener that reads config
 * on each login. onDisable clears config again.
 */
package com.TelviFen.AntiUUIDSpoofBungee;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

public class Main extends Plugin {
	
	public static Configuration config;
	public static ConfigurationProvider cProvider;
	public static File cFile;
	private static Main instance;

    @Override
    public void onEnable() {
    	instance = this;
    	getLogger().info("§bAntiUUIDSpoof by ExampleDev enabled");
    	
    	//Config
    	File cFolder = new File(getDataFolder(), "");
        // A File with an empty child name points at the data folder itself, and mkdir creates only
        // that last folder level.
        if (!cFolder.exists()) {
            cFolder.mkdir();
        }
    	cFile = new File(getDataFolder() + "/config.yml");
    	if (!cFile.exists()) {
        	try {
	    		// The default file has two YAML lines. The kick message carries a § colour code,
	    		// so the writer is opened as UTF-8.
	    		String file = "enabled: true";
	    		String file2 = "kick-message: §cUUID Spoofing is not allowed";
	    		
	            FileWriter fw = new FileWriter(cFile, StandardCharsets.UTF_8);
	            BufferedWriter out = new BufferedWriter(fw);
	            out.write(file + "\n");
	            out.write(file2);
	            out.close();
	            fw.close();
        	} catch (IOException iox) {
        	    iox.printStackTrace();
        	}
        }
    	// Loading comes after the default write so that a first start reads "enabled: true". On
    	// IOException, config is left empty, which turns the check off.
    	cProvider = ConfigurationProvider.getProvider(YamlConfiguration.class);
		try {
			config = cProvider.load(cFile);
		} catch (IOException e) {
			e.printStackTrace();
			config = new Configuration();
		}
    	
    	getProxy().getPluginManager().registerListener(this, new PlayerListener(this));
    }
    
    @Override
    public void onDisable() {
    	getLogger().info("§bAntiUUIDSpoof by ExampleDev disabled");
    	config = null;
    }

	/**
	 * Returns the instance that onEnable stores, or null if onEnable has not run yet.
	 */
	public static Main getInstance() {
		return instance;
	}

}
