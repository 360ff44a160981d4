/* Stand-in for libcocos2dcpp.so, the game's and the cocos2d-x engine's C++ side, which is not
 * rebuilt here: an empty library, so that Fruit2048's System.loadLibrary("cocos2dcpp") finds one. */
