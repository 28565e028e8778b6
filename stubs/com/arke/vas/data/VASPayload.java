package com.arke.vas.data;

/**
 * Stand-in for the VAS payment service SDK's payload (no registry serves that SDK); the app calls
 * none of its members.
 */
public class VASPayload {
}
