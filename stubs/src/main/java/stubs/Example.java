// Stand-in for the two hosts: enables the plugin jars of PLUGINS_FOLDER as a Bukkit server and a
// mocked BungeeCord proxy do, logs each player in through both and prints what each host did.
package stubs;

import static org.mockito.Mockito.atLeast;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.UUID;
import java.util.logging.Logger;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;
import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPreLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.mockito.ArgumentCaptor;

public class Example {

	public static void main(String[] args) throws Exception {
		File folder = new File(args[0]);
		Server server = new Server();
		for (File jar : folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() });
			Configuration description = ConfigurationProvider.getProvider(YamlConfiguration.class)
					.load(loader.findResource("plugin.yml").openStream());
			JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getConstructor().newInstance();
			plugin.server = server;
			plugin.dataFolder = new File(folder, description.getString("name"));
			// Plugins are enabled in listFiles order, unlike Bukkit, which orders enabling by each
			// plugin.yml's declared dependencies.
			plugin.onEnable();
		}
		ProxyServer proxy = mock(ProxyServer.class);
		when(proxy.getLogger()).thenReturn(Logger.getLogger("proxy"));
		PluginManager manager = new PluginManager(proxy);
		when(proxy.getPluginsFolder()).thenReturn(folder);
		when(proxy.getPluginManager()).thenReturn(manager);
		ProxyServer.setInstance(proxy);
		manager.detectPlugins(folder);
		manager.loadPlugins();
		manager.enablePlugins();
		for (int i = 1; i < args.length; i += 2) {
			PlayerPreLoginEvent login = new PlayerPreLoginEvent(args[i], UUID.fromString(args[i + 1]));
			for (Listener listener : server.listeners) {
				for (Method method : listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class)) {
						// Every @EventHandler method gets the pre-login event whatever its
						// parameter type, unlike Bukkit, which delivers an event only to handlers
						// declaring that type.
						method.invoke(listener, login);
					}
				}
			}
			ProxiedPlayer player = mock(ProxiedPlayer.class);
			when(player.getName()).thenReturn(login.getName());
			when(player.getUniqueId()).thenReturn(login.getUniqueId());
			manager.callEvent(new PostLoginEvent(player, null, (event, error) -> {}));
			ArgumentCaptor<BaseComponent> reason = ArgumentCaptor.forClass(BaseComponent.class);
			verify(player, atLeast(0)).disconnect(reason.capture());
			System.out.println(login.getName() + ": server "
					+ (login.getResult() == PlayerPreLoginEvent.Result.ALLOWED ? "admitted" : "refused " + login.getKickMessage())
					+ "; proxy " + (reason.getAllValues().isEmpty() ? "kept" : "disconnected " + reason.getValue().toPlainText()));
		}
		for (Plugin plugin : manager.getPlugins()) {
			plugin.onDisable();
		}
	}
}
