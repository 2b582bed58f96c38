/*
 * Runs the same UUID check on the proxy after login. When Main's static config has "enabled" set,
 * a player whose UUID is not the name-based one from "OfflinePlayer:" plus the name is
 * disconnected with the configured message.
 */
package com.TelviFen.AntiUUIDSpoofBungee;

import com.google.common.base.Charsets;

import java.util.UUID;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class PlayerListener implements Listener {

	private Main plugin;

    public PlayerListener(Main plugin) {
        this.plugin = plugin;
    }
    
    @EventHandler
    public void onJoin(PostLoginEvent event) {
    	if(plugin.config.getBoolean("enabled")){
    		ProxiedPlayer player = event.getPlayer();
    	    
    		UUID OUUID = player.getUniqueId();
    		String OriginalUUID = OUUID+"";
    		OriginalUUID = OriginalUUID.replace("-", "");
    		// Offline-mode UUID derived from the player's name
    		UUID offlineUUID = UUID.nameUUIDFromBytes(("OfflinePlayer:" + player.getName()).getBytes(Charsets.UTF_8));
    		String offlineDigest = offlineUUID+"";
    		offlineDigest = offlineDigest.replace("-", "");
    		offlineDigest = "ExampleDev "+offlineDigest+" ExampleDev";
    		// The identical wrapping on both sides gives the same result as a plain comparison of
    		// the hex digits.
    		OriginalUUID = "ExampleDev "+OriginalUUID+" ExampleDev";
    		Boolean same = (OriginalUUID.equals(offlineDigest));
    		if(!same){
    			// The player has already logged in at this point, so they are disconnected rather
    			// than refused, with the message wrapped in a TextComponent.
    			player.disconnect(new TextComponent(plugin.config.getString("kick-message")));
    		}
    	}
    }

}
