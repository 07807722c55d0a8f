/*
 * Resolves host names for OkHttp, optionally through a specific Android Network, and returns IPv4
 * addresses ahead of the others. A shared instance comes from getInstance, and setNetwork changes
 * which network later lookups use. When network-bound resolution fails, lookup falls back to
 * OkHttp's system resolver.
 */
package com.cyteto.mobile.sdk.android;

import android.net.Network;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

import org.jetbrains.annotations.NotNull;

public class NetworkDns implements Dns {
    /**
     * When null, lookups go through the default InetAddress resolver instead of a bound network.
     */
    public Network mNetwork;
    public static NetworkDns sInstance;

    /**
     * Creates the shared instance on the first call; later calls return that same object.
     */
    public static NetworkDns getInstance() {
        if (sInstance == null) {
            sInstance = new NetworkDns();
        }

        return sInstance;
    }

    // IPv4 addresses are put ahead of all others.
    @NotNull
    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        if (mNetwork != null) {
            try {
                List<InetAddress> addresses = new ArrayList<>();
                for (InetAddress address : mNetwork
                        .getAllByName(host)) {
                    if (address instanceof Inet4Address) {
                        // Inserting at index 0 moves each IPv4 address in front of the rest, which
                        // reverses their relative order; e.g. [v4a, v6, v4b] becomes [v4a, v6],
                        // then [v4b, v4a, v6].
                        addresses.add(0, address);
                    } else {
                        addresses.add(address);
                    }
                }
                return addresses;
            } catch (UnknownHostException | NullPointerException e) {
                try {
                    return Dns.SYSTEM.lookup(host);
                } catch (UnknownHostException ex) {
                    return Arrays.asList(InetAddress.getAllByName(host));
                }
            }
        } else {
            try {
                List<InetAddress> addresses = new ArrayList<>();
                for (InetAddress address : InetAddress.getAllByName(host)) {
                    if (address instanceof Inet4Address) {
                        addresses.add(0, address);
                    } else {
                        addresses.add(address);
                    }
                }
                return addresses;
            } catch (UnknownHostException | NullPointerException e) {
                // Here the only fallback is the system resolver, and its UnknownHostException
                // reaches the caller.
                return Dns.SYSTEM.lookup(host);
            }
        }
    }

    public void setNetwork(Network network) {
        mNetwork = network;
    }
}
