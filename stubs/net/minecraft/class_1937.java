// Stand-in for Minecraft's World (class_1937): block states, block entities, players, redstone
// power and time, on the client (field_9236) or the server side.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_1657> players = new ArrayList<>();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Set<class_2338> powered = new HashSet<>();
    private long time;

    public class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    /** Host: sets the block at pos; a block-entity provider gets its entity there. */
    public void place(class_2338 pos, class_2248 block) {
        class_2680 state = new class_2680(block);
        states.put(pos, state);
        blockEntities.remove(pos);
        if (block instanceof class_2237 provider) {
            class_2586 entity = provider.method_10123(pos, state);
            if (entity != null) {
                entity.field_11863 = this;
                blockEntities.put(pos, entity);
            }
        }
    }

    /** Host: a redstone signal at pos rises or drops (or is updated); the block there is told. */
    public void setPower(class_2338 pos, boolean on) {
        if (on) {
            powered.add(pos);
        } else {
            powered.remove(pos);
        }
        class_2680 state = states.get(pos);
        if (state != null) {
            state.block().method_9612(state, this, pos, state.block(), null, false);
        }
    }

    /** Host: the player right-clicks the block at pos. */
    public class_1269 useBlock(class_1657 player, class_2338 pos) {
        class_2680 state = states.get(pos);
        return state.block().method_55766(state, this, pos, player, new class_3965(pos));
    }

    /** Host: one game tick; the time advances, then each block entity's ticker runs. */
    public void tick() {
        time++;
        for (class_2586 entity : List.copyOf(blockEntities.values())) {
            tickEntity(entity);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickEntity(T entity) {
        class_2680 state = states.get(entity.field_11867);
        class_5558<T> ticker = ((class_2237) state.block()).method_31645(this, state, (class_2591<T>) entity.type);
        if (ticker != null) {
            ticker.tick(this, entity.field_11867, state, entity);
        }
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** The living players of the given class whose position lies inside the box and who pass the predicate. */
    public <T> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1657 player : players) {
            if (!player.dead && type.isInstance(player) && box.contains(player.x, player.y, player.z)
                    && predicate.test(type.cast(player))) {
                found.add(type.cast(player));
            }
        }
        return found;
    }

    public boolean method_49803(class_2338 pos) {
        return powered.contains(pos);
    }

    public long method_8510() {
        return time;
    }
}
