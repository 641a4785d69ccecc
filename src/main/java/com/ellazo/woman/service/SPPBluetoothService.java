/*
 * Runs the classic Bluetooth link for the base service. Each connect() starts a reading thread.
 * That thread opens an RFCOMM socket to mDevice, publishes it in mSocket under the object lock,
 * reports the link connected and passes every read to onBytes until the stream ends or fails.
 * disconnect() and send() take the same lock and clear or use mSocket. The thread can therefore
 * tell a socket closed on purpose, which it does not report, from one that ended by itself, which
 * it reports lost.
 */
package com.ellazo.woman.service;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import timber.log.Timber;

/**
 * Reads the monitor over classic Bluetooth: an RFCOMM socket to the serial port profile, read on
 * its own thread into the decoder. Commands are written to the same socket.
 */
@SuppressLint("MissingPermission")
public class SPPBluetoothService extends BluetoothBaseService {

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    private BluetoothSocket mSocket;

    @Override
    protected void connect() {
        // socket.connect() blocks, so the whole life of the link runs on its own thread and
        // connect() returns at once.
        new Thread(this::readLink, "spp-read").start();
    }

    @Override
    protected void reconnect() {
        // Closing the old socket first clears mSocket, so its reading thread sees it is no longer
        // current and ends without reporting a loss.
        disconnect();
        connect();
    }

    @Override
    protected synchronized void disconnect() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                Timber.w(e, "SPP close");
            }
            // readLink compares its own socket with this field, so clearing it marks the close as
            // deliberate.
            mSocket = null;
        }
    }

    @Override
    protected synchronized void send(byte[] command) {
        // Before the link is up or after it is closed, commands are dropped without error.
        if (mSocket == null) {
            return;
        }
        try {
            mSocket.getOutputStream().write(command);
        } catch (IOException e) {
            Timber.w(e, "SPP write");
        }
    }

    private void readLink() {
        BluetoothSocket socket;
        try {
            socket = mDevice.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
        } catch (IOException | RuntimeException e) {
            Timber.w(e, "SPP connect");
            reportLinkDown(STATUS_LOST_SPP);
            return;
        }
        synchronized (this) {
            // cancel() may have run while socket.connect() blocked; the new socket is then closed
            // here and never published or reported.
            if (mCancelled) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
                return;
            }
            mSocket = socket;
        }
        reportConnected();
        byte[] buffer = new byte[256];
        try {
            InputStream in = socket.getInputStream();
            int count;
            // A return of -1 at end of stream, or an IOException when the socket is closed, ends
            // the loop.
            while ((count = in.read(buffer)) > 0) {
                onBytes(buffer, count);
            }
        } catch (IOException e) {
            Timber.d(e, "SPP read ended");
        }
        synchronized (this) {
            if (mSocket != socket) {
                // closed by disconnect(): a reconnect or cancel follows, not a loss
                return;
            }
        }
        // The socket is still the current one, so the stream ended by itself. It is closed and
        // cleared before the loss is reported, so a reconnect starts with no socket.
        disconnect();
        reportLinkDown(STATUS_LOST_SPP);
    }
}
