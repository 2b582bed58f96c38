// Stand-in for the Bukkit API: a login that a listener may refuse before it completes.
package org.bukkit.event.player;

import java.util.UUID;

public class PlayerPreLoginEvent {

	public enum Result { ALLOWED, KICK_OTHER }

	private final String name;
	private final UUID uniqueId;
	private Result result = Result.ALLOWED;
	private String kickMessage;

	public PlayerPreLoginEvent(String name, UUID uniqueId) {
		this.name = name;
		this.uniqueId = uniqueId;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public Result getResult() {
		return result;
	}

	public String getKickMessage() {
		return kickMessage;
	}

	public void disallow(Result result, String message) {
		this.result = result;
		kickMessage = message;
	}
}
