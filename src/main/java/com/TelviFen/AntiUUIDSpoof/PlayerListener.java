/*
 * Refuses a login at the pre-login stage when the "enabled" config flag is set and the UUID the
 * connection presents differs from the name-based UUID built from "OfflinePlayer:" plus the
 * player's name. Both the flag and the kick message are read from the config anew for each login.
 */
package com.TelviFen.AntiUUIDSpoof;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import org.apache.commons.codec.Charsets;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPreLoginEvent;

public class PlayerListener implements Listener {

	private Main plugin;

    public PlayerListener(Main instance) {
        plugin = instance;
    }
    
    @EventHandler
    public void onPlayerJoin(PlayerPreLoginEvent event) throws NoSuchAlgorithmException, IOException {
    	if(this.plugin.getConfig().getBoolean("enabled")){
    		String nick = event.getName();
    		UUID OUUID = event.getUniqueId();
    		String OriginalUUID = OUUID+"";
    		OriginalUUID = OriginalUUID.replace("-", "");
    		// Offline-mode UUID derived from the player's name
    		UUID offlineUUID = UUID.nameUUIDFromBytes(("OfflinePlayer:" + event.getName()).getBytes(Charsets.UTF_8));
    		String offlineDigest = offlineUUID+"";
    		offlineDigest = offlineDigest.replace("-", "");
    		// Both strings get the same wrapping, so they are equal exactly when the two 32-digit
    		// hex forms match.
    		offlineDigest = "ExampleDev "+offlineDigest+" ExampleDev";
    		OriginalUUID = "ExampleDev "+OriginalUUID+" ExampleDev";
    		Boolean same = (OriginalUUID.equals(offlineDigest));
    		if(!same){
    			event.disallow(PlayerPreLoginEvent.Result.KICK_OTHER, plugin.getConfig().getString("kick-message"));
    		}
    	}
    }

}
