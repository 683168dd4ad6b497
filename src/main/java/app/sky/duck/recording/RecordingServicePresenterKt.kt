package app.sky.duck.recording
