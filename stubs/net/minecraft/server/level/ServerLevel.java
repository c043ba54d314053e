// Stand-in for the game.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<String> effects = new ArrayList<>();

    public ServerLevel() { super(false); }

    public int sendParticles(String type, double x, double y, double z, int count,
                             double dx, double dy, double dz, double speed) {
        effects.add(count + " " + type + " particles at " + x + " " + y + " " + z);
        return count;
    }

    public void playSound(Player except, BlockPos pos, String sound, SoundSource source, float volume, float pitch) {
        effects.add(sound + " sound at " + pos);
    }
}
