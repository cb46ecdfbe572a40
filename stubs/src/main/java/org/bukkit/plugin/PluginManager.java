// Stand-in for the Bukkit API: enables and disables plug-ins and hands each event to the handlers for it.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private static class Registered {
        final JavaPlugin plugin;
        final Listener listener;
        final Method method;

        Registered(JavaPlugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
        }
    }

    private final Server server;
    private final List<Registered> handlers = new ArrayList<>();

    public PluginManager(Server server) {
        this.server = server;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        if (!plugin.isEnabled()) {
            throw new IllegalPluginAccessException("Plugin attempted to register " + listener + " while not enabled");
        }
        // Only public methods count here. Bukkit also picks up a listener's non-public
        // @EventHandler methods.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Registered(plugin, listener, method));
            }
        }
    }

    /** Each handler whose parameter type the event is gets it, in the order they were registered. */
    public void callEvent(Event event) {
        // Handlers run in registration order and get cancelled events too. Bukkit sorts them by
        // priority and skips cancelled events for ignoreCancelled handlers.
        for (Registered handler : new ArrayList<>(handlers)) {
            if (!handler.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                server.show("Could not pass event " + event.getClass().getSimpleName() + " to "
                        + handler.plugin.getDescription().getName() + ": " + cause);
            }
        }
    }

    public void enablePlugin(JavaPlugin plugin) {
        server.show("[" + plugin.getDescription().getName() + "] Enabling " + plugin.getDescription().getName()
                + " v" + plugin.getDescription().getVersion());
        plugin.setEnabled(true);
        try {
            plugin.onEnable();
        } catch (Throwable e) {
            server.show("Error occurred while enabling " + plugin.getDescription().getName() + ": " + e);
        }
    }

    public void disablePlugin(JavaPlugin plugin) {
        if (!plugin.isEnabled()) return;
        server.show("[" + plugin.getDescription().getName() + "] Disabling " + plugin.getDescription().getName());
        plugin.setEnabled(false);
        // An exception from onDisable reaches the caller and leaves the handlers registered.
        // Bukkit catches and logs it.
        plugin.onDisable();
        handlers.removeIf(handler -> handler.plugin == plugin);
    }
}
