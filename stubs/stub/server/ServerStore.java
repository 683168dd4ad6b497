// STAND-IN (stubs/): not part of the app. The in-memory data of the stand-in backend server
// (StubServer): users with their tokens, each user's jumps and raw tracks. Nothing is written to disk.
package stub.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dranovel.proto.Jump.JumpProto;

/** Every method is synchronized: the HTTP server answers requests on several threads. */
public final class ServerStore {

    /** A stored jump with the server time stamp of its last change. */
    private static final class StoredJump {
        final JumpProto jump;
        final long changedAt;

        StoredJump(JumpProto jump, long changedAt) {
            this.jump = jump;
            this.changedAt = changedAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, Map<String, StoredJump>> jumps = new HashMap<>();
    private final Map<String, Map<String, byte[]>> rawTracks = new HashMap<>();
    private long lastStamp;

    /** Creates a user; returns {id, token}. */
    public synchronized String[] newUser() {
        String id;
        do {
            id = randomHex(12);
        } while (tokens.containsKey(id));
        String token = randomHex(16);
        tokens.put(id, token);
        return new String[]{id, token};
    }

    /** True when the user exists and the token is the one handed out for it. */
    public synchronized boolean isValidUser(String userId, String token) {
        return userId != null && token != null && token.equals(tokens.get(userId));
    }

    /**
     * Stores (or replaces, by jumpID) the posted jumps of the user, keeping their deleted flag,
     * and returns the user's jumps changed after {@code since} (the posted ones included), oldest
     * change first. {@code stampOut[0]} receives the server time stamp of this sync, which the
     * client sends back as its next {@code since}.
     */
    public synchronized List<JumpProto> syncJumps(String userId, List<JumpProto> posted, long since, long[] stampOut) {
        long stamp = nextStamp();
        Map<String, StoredJump> userJumps = jumps.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        for (JumpProto jump : posted) {
            JumpProto owned = jump.toBuilder().setUserID(userId).build();
            userJumps.remove(jump.getJumpID());
            userJumps.put(jump.getJumpID(), new StoredJump(owned, stamp));
        }
        List<JumpProto> changed = new ArrayList<>();
        for (StoredJump stored : userJumps.values()) {
            if (stored.changedAt > since) {
                changed.add(stored.jump);
            }
        }
        stampOut[0] = stamp;
        return changed;
    }

    public synchronized void putRawTrack(String userId, String jumpId, byte[] bytes) {
        rawTracks.computeIfAbsent(userId, k -> new HashMap<>()).put(jumpId, bytes);
    }

    /** The ids of all users created so far, in creation order. */
    public synchronized Set<String> getUserIds() {
        return new LinkedHashSet<>(tokens.keySet());
    }

    /** All stored jumps of the user, deleted ones included. */
    public synchronized List<JumpProto> getJumps(String userId) {
        Map<String, StoredJump> userJumps = jumps.get(userId);
        if (userJumps == null) {
            return Collections.emptyList();
        }
        List<JumpProto> result = new ArrayList<>();
        for (StoredJump stored : userJumps.values()) {
            result.add(stored.jump);
        }
        return result;
    }

    /** The raw track bytes uploaded for the user's jump, or null. */
    public synchronized byte[] getRawTrack(String userId, String jumpId) {
        Map<String, byte[]> userTracks = rawTracks.get(userId);
        return userTracks == null ? null : userTracks.get(jumpId);
    }

    /** Wall-clock milliseconds, but always later than the stamp before. */
    private long nextStamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return lastStamp;
    }

    private String randomHex(int byteCount) {
        byte[] bytes = new byte[byteCount];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
