/* Stand-in for the game's native library, libsnakesally.so, which is not part of this project.
   The build compiles this empty source into that library so that SnakeSally's
   System.loadLibrary("snakesally") finds a real library to load; it holds no code. */
