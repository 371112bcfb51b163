// Stand-in for AdColony's AdColonyZone (com.adcolony.sdk): a parameter type only.
package com.adcolony.sdk;

public class AdColonyZone {
}
