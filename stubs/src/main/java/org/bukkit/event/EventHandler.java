// Stand-in for Bukkit's EventHandler: a method the plugin manager calls with an event.
package org.bukkit.event;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {}
